/*
 * Plain record for one index as stored in the Firebase database, filled by DataSnapshot.getValue
 * through the public no-argument constructor and public fields whose names match the stored keys.
 * It also carries a layout-change handler that shrinks a TextView whose text wraps to more than
 * one line.
 */
package air.com.religare.iPhone.cloudganga.login;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class CgIndices {

    private static final String TAG = "CgIndices";
    public String LTT;
    public String DE;
    public  float ATP;
    public  float LTP;
    public  float SPOT_LTP;
    public  float CLP;
    public  float LP;
    public  float HP;
    public  int DL;
    public int IC;
    public  String IN;
    public  float CP;
    public  float CV;
    public  int SID;
    public  int RL;
    public  String LUT;
    public  float PC;
    public  float OP;
    public  int TN;
    public  float OPC;
    public  String SY;
    public String KEY;
    public float VOL;

    public CgIndices(){
        //public constructor required for calls to DataSnapshot.getValue(CgIndices.class)

    }

    /**
     * Lowering the size by 2 px is posted to run after the current layout pass; each call that
     * still sees wrapped text lowers it by another 2 px.
     */
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if(v instanceof TextView){
            final TextView tv =((TextView)v);
            if (tv.getLineCount() > 1){
                tv.post(new Runnable() {
                    @Override
                    public void run() {
                        float textSize = tv.getTextSize();
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize - 2);
                    }
                });
            }
        }
    }
}
