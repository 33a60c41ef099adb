/*
 * Lists the three states a Resource can carry: success, error and loading.
 */
package air.com.religare.iPhone.markets.equity.viewmodel;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
