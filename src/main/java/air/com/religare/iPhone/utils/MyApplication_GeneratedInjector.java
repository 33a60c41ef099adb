package air.com.religare.iPhone.utils;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated class from Hilt. Do not modify.
 */
@OriginatingElement(
    topLevelClass = MyApplication.class
)
@GeneratedEntryPoint
@InstallIn({SingletonComponent.class})
public interface MyApplication_GeneratedInjector {
  // Called from the application's Hilt base class in onCreate.
  void injectMyApplication(MyApplication myApplication);
}
