/*
 * Maps a news feed reply onto Java objects: a "data" array of NewsData entries and a "status"
 * flag. Each entry carries identifiers, a headline, the body text, classification labels, a source
 * and dates, all as strings except the numeric news type. Gson fills them by the keys in
 * @SerializedName, which mix styles ("CompanyCode", "field11", "_id", "news_type"), so each key
 * must stay exactly as written even if the Java field is renamed.
 */
package air.com.religare.iPhone.markets.data.apiData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsItemModel {

    /**
     * Null when the reply has no "data" key, while an empty JSON array gives an empty list, so
     * callers should handle both cases.
     */
    @SerializedName("data")
    @Expose
    private List<NewsData> data = null;
    /**
     * Boxed Boolean: an absent key gives null, so test it with a null check before unboxing.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;

    public List<NewsData> getData() {
        return data;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setData(List<NewsData> data) {
        this.data = data;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public class NewsData {

        @SerializedName("CompanyCode")
        @Expose
        private String companyCode;

        @SerializedName("field11")
        @Expose
        private String field11;

        @SerializedName("Heading")
        @Expose
        private String heading;

        /**
         * Two identifiers exist: "_id" lands here and "NewsId" lands in newsId; they are separate
         * keys and nothing in this class ties one to the other.
         */
        @SerializedName("_id")
        @Expose
        private String id;

        /**
         * ModifiedDate and NewsDate are kept as unparsed strings, so sorting by them sorts text,
         * not time, unless they are parsed first.
         */
        @SerializedName("ModifiedDate")
        @Expose
        private String modifiedDate;

        @SerializedName("News")
        @Expose
        private String news;

        @SerializedName("NewsClassification")
        @Expose
        private String newsClassification;

        @SerializedName("NewsDate")
        @Expose
        private String newsDate;

        @SerializedName("NewsId")
        @Expose
        private String newsId;

        /**
         * The only numeric field in NewsData; as a boxed Integer a missing "news_type" yields
         * null, and unboxing it in a switch would throw.
         */
        @SerializedName("news_type")
        @Expose
        private Integer newsType;

        @SerializedName("NewsTypeDescription")
        @Expose
        private String newsTypeDescription;

        @SerializedName("SourceName")
        @Expose
        private String sourceName;

        /**
         * The key and the accessor names use the spelling "Classfication"; the key must match the
         * JSON sent by the server character for character for this field to be filled.
         */
        @SerializedName("SubNewsClassfication")
        @Expose
        private String subNewsClassfication;

        public String getCompanyCode() {
            return companyCode;
        }

        public String getField11() {
            return field11;
        }

        public String getHeading() {
            return heading;
        }

        public String getId() {
            return id;
        }

        public String getModifiedDate() {
            return modifiedDate;
        }

        public String getNews() {
            return news;
        }

        public String getNewsClassification() {
            return newsClassification;
        }

        public String getNewsDate() {
            return newsDate;
        }

        public String getNewsId() {
            return newsId;
        }

        public Integer getNewsType() {
            return newsType;
        }

        public String getNewsTypeDescription() {
            return newsTypeDescription;
        }

        public String getSourceName() {
            return sourceName;
        }

        public String getSubNewsClassfication() {
            return subNewsClassfication;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public void setField11(String field11) {
            this.field11 = field11;
        }

        public void setHeading(String heading) {
            this.heading = heading;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setModifiedDate(String modifiedDate) {
            this.modifiedDate = modifiedDate;
        }

        public void setNews(String news) {
            this.news = news;
        }

        public void setNewsClassification(String newsClassification) {
            this.newsClassification = newsClassification;
        }

        public void setNewsDate(String newsDate) {
            this.newsDate = newsDate;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public void setNewsType(Integer newsType) {
            this.newsType = newsType;
        }

        public void setNewsTypeDescription(String newsTypeDescription) {
            this.newsTypeDescription = newsTypeDescription;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public void setSubNewsClassfication(String subNewsClassfication) {
            this.subNewsClassfication = subNewsClassfication;
        }

    }
}
