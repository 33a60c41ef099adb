/*
 * Single-method callback that receives a result of type T.
 */
package air.com.religare.iPhone.cloudganga.manageFunds.fundsWithdraw;

public interface DecodePaymentDetailsTaskComplete<T> {
    public void onDecodePaymentDetailsTaskComplete(T result);
}
