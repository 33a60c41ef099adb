/*
 * Holds one recommendation entry, a creation-time string and a message text;
 * PortFolioRecommendationAdapter shows only the text.
 */
package air.com.religare.iPhone.cloudganga.notificationCenter;

public class Message
{
    private String createAt;
    private String message;

    public String getCreateAt ()
    {
        return createAt;
    }

    public void setCreateAt (String createAt)
    {
        this.createAt = createAt;
    }

    public String getMessage ()
    {
        return message;
    }

    public void setMessage (String message)
    {
        this.message = message;
    }


}
