/*
 * RecyclerView adapter that inflates set_alert_adapter for each row. getItemCount reports a fixed
 * 20 rows, and onBindViewHolder sets nothing, so every row shows the layout exactly as inflated.
 */
package air.com.religare.iPhone.setAlert;

import air.com.religare.iPhone.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SetAlertRecyclerAdapter extends RecyclerView.Adapter<SetAlertRecyclerAdapter.MyViewHolder> {

    Context context;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.set_alert_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 20;
    }

    /**
     * Package-private, so only classes in this package can create the adapter.
     */
    SetAlertRecyclerAdapter(Context context){
        this.context = context;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its enclosing adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
