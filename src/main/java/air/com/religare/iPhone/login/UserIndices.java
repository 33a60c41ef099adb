/*
 * Minimal model with a single public String field, token_no.
 */
package air.com.religare.iPhone.login;

public class UserIndices {
    public String token_no;
}
