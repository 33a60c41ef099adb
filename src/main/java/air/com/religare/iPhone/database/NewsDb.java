package air.com.religare.iPhone.database;

import air.com.religare.iPhone.utils.CgUtils;

import android.content.Context;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * This class contains the functions that are used to manage news data base in the application.
 */
public class NewsDb {

	public static final String TAG = "NewsDb";

	/**
	 * This function is used to delete all the records of the news table
	 *
	 * @param context from which the function is called
	 */
	public static void clearNewsTable(Context context) {
		try {
			TableUtils.clearTable(CgUtils.getHelper(context).getConnectionSource(), NewsEntity.class);
			CgUtils.showLog(TAG, "NEWS_TABLE Cleared");
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Function is used to fetch the complete list of the News table in sorted order by its close date and fetch its
	 * list.
	 *
	 * @param context from which the function is called
	 * @return List of NewsEntity as per sorted order by its close date
	 */
	public static List<NewsEntity> getAllNesList(Context context){
		// Null, not an empty list, means the query failed.
		List<NewsEntity> newsList=null;
		try {
			// Passing false gives descending order, so the latest close date comes first.
			// "NEWS_CLOSE_DATE" must match a column name declared in NewsEntity.
			newsList= CgUtils.getHelper(context).getNewsEntityDao().queryBuilder().orderBy("NEWS_CLOSE_DATE", false).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return newsList;
	}

	/**
	 * This function is used to fetch news list by co code in the sorted order by its close date.
	 *
	 * @param context which calls the function
	 * @param coCode  company code against which the news list to be fetch
	 * @return List of NewsEntity against the co code in sorted order
	 */
	public static List<NewsEntity> getNesListByCoCode(Context context,String coCode){
		List<NewsEntity> newsList = null;
		QueryBuilder<NewsEntity, Integer> queryBuilder;
		try {
			queryBuilder = CgUtils.getHelper(context).getNewsEntityDao().queryBuilder();
			// NEWS_CO_CODE is matched exactly, so a null or differently written code finds no
			// rows.
			queryBuilder.where().eq("NEWS_CO_CODE",coCode);
			newsList = queryBuilder.orderBy("NEWS_CLOSE_DATE",false).query();
		} catch(SQLException e){
			e.printStackTrace();
		}
		return newsList;
	}

	/**
	 * this function is used to fetch a NewsEntity by its news id
	 *
	 * @param context from which the function is called
	 * @param newsId  news id of the NewsEntity which is to fetch
	 * @return NewsEntity corresponding to the news id
	 */
	public static NewsEntity getNewsEntityByNewsId(Context context,int newsId){
		NewsEntity newsEntity = null;
		QueryBuilder<NewsEntity, Integer> queryBuilder;
		try {
			queryBuilder = CgUtils.getHelper(context).getNewsEntityDao().queryBuilder();
			queryBuilder.where().eq("NEWS_ID",newsId);
			// This returns null when no row has this NEWS_ID, and when several rows do, only the
			// first is returned.
			newsEntity = queryBuilder.queryForFirst();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return newsEntity;
	}

	/**
	 * This function is used to insert the given entity into the table if it's not already present
	 * otherwise update its prev inserted values against that news id.
	 *
	 * @param context which calls the function
	 * @param entity  entity which is to be inserted or update in the data base.
	 */
	public static void insertNewsDetail(Context context,NewsEntity entity){
		try{
			// createOrUpdate chooses between insert and update by the entity's id field, so the id
			// of the row stored under this news id is carried over first. Failures are only
			// logged, so the caller cannot tell whether the row was written.
			NewsEntity stored = getNewsEntityByNewsId(context, entity.getNewsId());
			if (stored != null) entity.setId(stored.getId());
			CgUtils.getHelper(context).getNewsEntityDao().createOrUpdate(entity);
		}
		catch(Exception e){
			CgUtils.showLog(TAG,"Error "+e.toString());
		}
	}

	/**
	 * function is used to insert List of NewsEntity to data base or update if already exist corresponding to its news id.
	 *
	 * @param context which calls the function
	 * @param newsEntities list of news entity which is to insert or update
	 */
	public static void insertNewsList(Context context,final List<NewsEntity> newsEntities){
		try {
			final RuntimeExceptionDao<NewsEntity, Integer> newsDao =CgUtils.getHelper(context).getNewsEntityDao();
			// All rows go through one callBatchTasks call. A throw on any row stops the rest and
			// is logged below, and the success log is then skipped.
			newsDao.callBatchTasks(new Callable<Void>() {
				@Override
				public Void call() throws Exception {
					for (NewsEntity newsEntity : newsEntities) {
						NewsEntity stored = getNewsEntityByNewsId(context, newsEntity.getNewsId());
						if (stored != null) newsEntity.setId(stored.getId());
						newsDao.createOrUpdate(newsEntity);
					}
					return null;
				}
			});
			CgUtils.showLog(TAG,"News Inserted successfully "+newsEntities.size());
		}catch(Exception e){
			CgUtils.showLog(TAG,"Error "+e.toString());
		}
	}

	/**
	 * function is used to update the given entity to database
	 *
	 * @param context which calls the function
	 * @param entity entity which is to be updated in the database
	 */
	public static void updateNewsEntity(Context context,NewsEntity entity){
		try{
			CgUtils.getHelper(context).getNewsEntityDao().update(entity);
			CgUtils.showLog(TAG,"Entity updated");
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
