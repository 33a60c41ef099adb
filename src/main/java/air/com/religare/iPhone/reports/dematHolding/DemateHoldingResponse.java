/*
 * Top-level Gson model of the demat holdings answer: the client header in ClientDetails, the
 * holding rows that DematHoldingsAdapter shows, and the status block in Result.
 */
package air.com.religare.iPhone.reports.dematHolding;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DemateHoldingResponse {

    @SerializedName("clientDetails")
    ClientDetails clientDetails;

    /**
     * Null rather than empty when the JSON has no such key, so callers check for null before
     * handing it to the adapter.
     */
    @SerializedName("listOfDematHolding")
    List<ListOfDematHolding> listOfDematHolding;

    @SerializedName("result")
    Result result;

    public ClientDetails getClientDetails() {
        return clientDetails;
    }

    public List<ListOfDematHolding> getListOfDematHolding() {
        return listOfDematHolding;
    }

    public Result getResult() {
        return result;
    }

    public void setClientDetails(ClientDetails clientDetails){
        this.clientDetails = clientDetails;
    }

    public void setListOfDematHolding(List<ListOfDematHolding> listOfDematHolding){
        this.listOfDematHolding = listOfDematHolding;
    }

    public void setResult(Result result){
        this.result = result;
    }
}
