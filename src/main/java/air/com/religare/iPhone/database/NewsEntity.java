/*
 * Maps one news item to a NEWS_TABLE row through ORMLite annotations, plus two in-memory fields,
 * newsLong and newsDate, that the two value constructors derive from the close date text. Only
 * annotated fields are persisted, so rows read back through the no-arg constructor keep newsLong
 * at 0 and newsDate null. The static comparator sorts by newsLong, newest first, so that value
 * must be derived before sorting.
 */
package air.com.religare.iPhone.database;

import air.com.religare.iPhone.utils.CgUtils;

import android.text.Html;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;

@DatabaseTable(tableName = "NEWS_TABLE")
public class NewsEntity {

    /**
     * ORMLite assigns this on insert; both value constructors leave it 0, which ORMLite treats as
     * not yet generated.
     */
    @DatabaseField(generatedId = true, columnName = "ID")
    int    id;

    @DatabaseField(columnName = "NEWS_ID")
    int    newsId;

    @DatabaseField(columnName = "NEWS_SECTION")
    String sectionName;

    @DatabaseField(columnName = "NEWS_SUB_SECTION")
    String subsectionName;

    @DatabaseField(columnName = "NEWS_HEAD")
    public String strHead;

    @DatabaseField(columnName = "NEWS_DETAILS")
    String strNewsDetails;

    @DatabaseField(columnName = "NEWS_CLOSE_DATE")
    String closeDate;

    @DatabaseField(columnName = "NEWS_CLOSE_TIME")
    String closeTime;

    @DatabaseField(columnName = "NEWS_TITLE")
    String newsTitle;

    @DatabaseField(columnName = "IS_NEWS")
    int    typeNews;

    @DatabaseField(columnName = "NEWS_CO_CODE")
    String coCode;

    @DatabaseField(columnName = "NEWS_SUMMARY")
    String summary;

    /**
     * ORMLite instantiates rows through this; it derives no time fields.
     */
    public NewsEntity() {}

    /**
     * Parses closeDate as month/day/year. newsDate first gets the current time formatted by
     * CgUtils, so it is set even if parsing fails. On success newsLong becomes midnight of that
     * day in the default time zone, and newsDate is rewritten day-first, which swaps the first two
     * fields. On failure newsLong stays 0. The parser is lenient by default, so an out-of-range
     * month rolls into the next year instead of failing.
     */
    public NewsEntity(String coCode, String strHead, String summary, String closeDate, int type) {
        this.strHead   = strHead;
        this.closeDate = closeDate;
        this.summary   = summary;
        this.coCode    = coCode;
        this.typeNews  = type;
        DateFormat dateFormat     = new SimpleDateFormat("MM/dd/yyyy");
        DateFormat dateFormatEcho = new SimpleDateFormat("dd/MM/yyyy");
        final Calendar calenderTemp = Calendar.getInstance();
        newsDate      = CgUtils.getNewsDateFromLong(calenderTemp.getTimeInMillis());
        try {
            calenderTemp.setTime(dateFormat.parse(closeDate));
            newsLong = calenderTemp.getTimeInMillis();
            newsDate = dateFormatEcho.format(calenderTemp.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public NewsEntity(int newsId, String sectionName, String subsectionName, String strHead,
            String closeDate, String closeTime, String summary, String coCode, int type) {
        this.newsId         = newsId;
        this.sectionName    = sectionName;
        this.subsectionName = subsectionName;
        // Html.fromHtml strips markup and decodes entities, and String.valueOf turns the Spanned
        // result into plain text; the other constructor stores strHead unchanged.
        this.strHead        = String.valueOf(Html.fromHtml(strHead));
        this.closeDate      = closeDate;
        this.closeTime      = closeTime;
        this.summary        = summary;
        this.coCode         = coCode;
        this.typeNews       = type;
        final Calendar calendarTemp = Calendar.getInstance();
        newsDate = CgUtils.getNewsDateFromLong(calendarTemp.getTimeInMillis());
        try {
            // Date and time are joined with one space, so the shared CgUtils format must expect
            // both parts in that order; here both the fallback and the parsed newsDate use the
            // CgUtils formatter.
            calendarTemp.setTime(CgUtils.newsDateFormatDecode.parse(closeDate + " " + closeTime));
            newsLong = calendarTemp.getTimeInMillis();
            newsDate = CgUtils.getNewsDateFromLong(calendarTemp.getTimeInMillis());
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public String getCloseDate() {
        return closeDate;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public String getCoCode() {
        return coCode;
    }

    public int getId() {
        return id;
    }

    public int getNewsId() {
        return newsId;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getStrHead() {
        return strHead;
    }

    public String getStrNewsDetails() {
        return strNewsDetails;
    }

    public String getSubsectionName() {
        return subsectionName;
    }

    public String getSummary() {
        return summary;
    }

    public int getTypeNews() {
        return typeNews;
    }

    public void setCloseDate(String closeDate) {
        this.closeDate = closeDate;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public void setCoCode(String coCode) {
        this.coCode = coCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNewsId(int newsId) {
        this.newsId = newsId;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setStrHead(String strHead) {
        this.strHead = strHead;
    }

    public void setStrNewsDetails(String strNewsDetails) {
        this.strNewsDetails = strNewsDetails;
    }

    public void setSubsectionName(String subsectionName) {
        this.subsectionName = subsectionName;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTypeNews(int typeNews) {
        this.typeNews = typeNews;
    }

    /**
     * Epoch milliseconds of the parsed close time, not persisted; it is 0 after a parse failure or
     * a database load.
     */
    public long newsLong;
    public String newsDate;
    /**
     * Negates the ascending Long comparison: for 200 and 100, compareTo gives 1, negated to -1, so
     * 200 sorts first. Entries left at 0 sort last.
     */
    public static Comparator<NewsEntity> timeComparatorDes = new Comparator<NewsEntity>() {

        @Override
        public int compare(NewsEntity lhs, NewsEntity rhs) {
            return Long.valueOf(lhs.newsLong).compareTo(Long.valueOf(rhs.newsLong))*(-1);
        };
    };
}
