/*
 * Generic callback that receives the decoded client payment detail result of type T.
 */
package air.com.religare.iPhone.cloudganga.manageFunds;

public interface CgClientPayDetailInterface<T> {
    public void  onClientPayDetailDecodeTaskComplete(T result);
}
