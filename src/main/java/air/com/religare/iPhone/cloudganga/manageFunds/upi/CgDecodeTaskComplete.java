/*
 * Callback that receives the result of a decode task, typed by T, once decoding finishes.
 */
package air.com.religare.iPhone.cloudganga.manageFunds.upi;

public interface CgDecodeTaskComplete<T> {
    public void onDecodeTaskComplete(T obj);
}
