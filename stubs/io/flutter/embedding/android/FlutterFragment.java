// Stand-in for the Flutter embedding (io.flutter), which no registry serves: a fragment that shows
// a Flutter engine. On attach it takes the engine that provideFlutterEngine gives, else the cached
// engine named in its arguments; its view is an empty FlutterView attached to that engine.
package io.flutter.embedding.android;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

public class FlutterFragment extends Fragment {
    protected static final String ARG_CACHED_ENGINE_ID = "cached_engine_id";
    protected static final String ARG_FLUTTERVIEW_RENDER_MODE = "flutterview_render_mode";

    private FlutterEngine flutterEngine;

    @NonNull
    public static CachedEngineFragmentBuilder withCachedEngine(@NonNull String engineId) {
        return new CachedEngineFragmentBuilder(FlutterFragment.class, engineId);
    }

    /** The engine to show; null (the default) means the cached engine named in the arguments. */
    @Nullable
    public FlutterEngine provideFlutterEngine(@NonNull Context context) {
        // Always null in this stub, unlike Flutter, whose default asks a host activity that
        // provides engines for one.
        return null;
    }

    @Nullable
    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        flutterEngine = provideFlutterEngine(context);
        // With no provided and no cached engine the engine stays null here, where Flutter would
        // create and own a new one.
        if (flutterEngine == null) {
            String engineId = getArguments() == null ? null : getArguments().getString(ARG_CACHED_ENGINE_ID);
            if (engineId != null) {
                flutterEngine = FlutterEngineCache.getInstance().get(engineId);
                if (flutterEngine == null) {
                    throw new IllegalStateException("The requested cached FlutterEngine did not exist in the FlutterEngineCache: '"
                            + engineId + "'");
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The render mode argument is ignored and the view draws nothing, unlike Flutter, which
        // builds a surface or texture view.
        FlutterView flutterView = new FlutterView(inflater.getContext());
        if (flutterEngine != null) {
            flutterView.attachToFlutterEngine(flutterEngine);
        }
        return flutterView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        flutterEngine = null;
    }

    public static class CachedEngineFragmentBuilder {
        private final Class<? extends FlutterFragment> fragmentClass;
        private final String engineId;
        private RenderMode renderMode = RenderMode.surface;

        protected CachedEngineFragmentBuilder(@NonNull Class<? extends FlutterFragment> fragmentClass, @NonNull String engineId) {
            this.fragmentClass = fragmentClass;
            this.engineId = engineId;
        }

        @NonNull
        public CachedEngineFragmentBuilder renderMode(@NonNull RenderMode renderMode) {
            this.renderMode = renderMode;
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public <T extends FlutterFragment> T build() {
            try {
                T fragment = (T) fragmentClass.getDeclaredConstructor().newInstance();
                Bundle args = new Bundle();
                args.putString(ARG_CACHED_ENGINE_ID, engineId);
                args.putString(ARG_FLUTTERVIEW_RENDER_MODE, renderMode.name());
                fragment.setArguments(args);
                return fragment;
            } catch (Exception e) {
                throw new RuntimeException("Could not instantiate FlutterFragment subclass (" + fragmentClass.getName() + ")", e);
            }
        }
    }
}
