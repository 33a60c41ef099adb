// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no registry
// serves: marks a getter or field that DataSnapshot.getValue(Class) and setValue(Object) skip.
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface Exclude {
}
