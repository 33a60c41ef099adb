/*
 * Stores the IndicesClickInterface given to its constructor in its only field. The constructor's
 * other arguments describe a query, a database reference, a layout and model and view-holder
 * classes, and none of them are kept.
 */
package air.com.religare.iPhone.login;

import air.com.religare.iPhone.offLogin.IndicesClickInterface;

import androidx.annotation.LayoutRes;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;

public class TopListFirebaseAdapter {
    IndicesClickInterface clickInterface;
    public TopListFirebaseAdapter(Class<UserIndices> modelClass, @LayoutRes int modelLayout, Class<SensexListFirebaseViewHolder> viewHolderClass, Query ref, DatabaseReference databaseReference, IndicesClickInterface indicesClickInterface) {
        clickInterface = indicesClickInterface;
    }
}
