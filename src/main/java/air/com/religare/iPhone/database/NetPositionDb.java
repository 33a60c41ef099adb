package air.com.religare.iPhone.database;

import air.com.religare.iPhone.utils.CgUtils;

import android.content.Context;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * This class contains function related to position data base 
 */
public class NetPositionDb {


	public static final String TAG = "NetPositionDb";


	/**
	 * Function used to delete All the details from Position 
	 * database  
	 * 
	 * @param context from where the function clearNetPositionTable is called
	 */
	public static void clearNetPositionTable(Context context){
		try    {
			TableUtils.clearTable(CgUtils.getHelper(context).getConnectionSource(), NetPositionEntity.class);
			CgUtils.showLog(TAG,"NET_POSITION_TABLE Cleared");
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Function is used to delete an entity list form
	 * the position databaser  
	 * 
	 * @param context				from where the function deleteNetPositionEntityList is called
	 * @param entityList			list of entity to be deleted from the database
	 */
	public static void deleteNetPositionEntityList(Context context,final List<NetPositionEntity> entityList){
		try {
			final RuntimeExceptionDao<NetPositionEntity, Integer> netPositionDao =CgUtils.getHelper(context).getNetPositionDao();
			// All deletes run inside one callBatchTasks call. An exception on any row stops the
			// remaining rows and is only printed below. Each delete finds its row by the entity's
			// ID, so the entities must have been read from or created in the table.
			netPositionDao.callBatchTasks(new Callable<Void>() {
				@Override
				public Void call() throws Exception {
					for (NetPositionEntity netPositionEntity : entityList) {
						netPositionDao.delete(netPositionEntity);
					}
					return null;
				}
			});
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * fetch all the entity form the NET POSITION DATABASE
	 * 
	 * @param			context from where the function getAllNetPositionEntity is called
	 * @return			List of entities
	 * 					if the query fails then null would be returned
	 */
	public static List<NetPositionEntity> getAllNetPositionEntity(Context context){
		// Null, not an empty list, tells the caller that the query failed.
		List<NetPositionEntity>  netPositionEntityList =null;
		try{
			netPositionEntityList=CgUtils.getHelper(context).getNetPositionDao().queryBuilder().query();
		}
		catch (SQLException e) {
			e.printStackTrace();
		}
		return netPositionEntityList;
	}

	/**
	 * Function is used to get list of netEntityList by segmentId
	 * @param context			context from where the function getAllNetPositionEntityAccordingSeries is called
	 * @param segmentId			list of segmentId for which List<NetPositionEntity> has to fetch; null items are removed from it
	 * @return  				list of NetPositionEntity, or null if the list is null or empty
	 */
	public static List<NetPositionEntity> getAllNetPositionEntityAccordingSeries(Context context ,List<Integer> segmentId) {
		// The result stays null when the list is null, empty or holds only nulls, and also when
		// the query fails. Callers must check for null rather than for an empty list.
		List<NetPositionEntity>  netPositionEntityList =null;
		try{
			if(segmentId!=null && segmentId.size()>0){
				// This removes nulls from the caller's own list, so the list is changed after the
				// call. For example, [1, null, 3] becomes [1, 3] and the query becomes SEGMENT_ID
				// IN (1, 3). A list that cannot be changed makes this throw, and the outer catch
				// turns that into a null result.
				segmentId.removeAll(Collections.singleton(null));
				// The size is checked again after the removal so that an all-null list never
				// reaches in() with no values.
				if(segmentId.size()>0){
					try{
						RuntimeExceptionDao<NetPositionEntity, Integer>  netPositionDao = CgUtils.getHelper(context).getNetPositionDao();
						QueryBuilder<NetPositionEntity, Integer> queryBuilder = netPositionDao.queryBuilder();
						queryBuilder.where().in("SEGMENT_ID", segmentId.toArray());
						netPositionEntityList= queryBuilder.query();
					}catch(SQLException e){
						e.printStackTrace();
					}
				}
			}
		}
		catch(Exception e ){}
		return netPositionEntityList;
	}

	/**
	 * Function used to fetch NetPositionEntity from database according to TokenNumber
	 * and segmentId
	 * 
	 * @param context			context from which the function is called
	 * @param tokenNumber		token Number for which data has to fetch
	 * @param segmentId			segmentId of corresponding token
	 * @return					position list of the parameters, null if the query fails
	 */
	public static List<NetPositionEntity> getNetPositionEntityByTokenandSegment(Context context ,String tokenNumber ,String segmentId ){
		List<NetPositionEntity>  entity = null ;
		RuntimeExceptionDao<NetPositionEntity, Integer>  netPositionDao;
		try
		{
			netPositionDao = CgUtils.getHelper(context).getNetPositionDao();
			QueryBuilder<NetPositionEntity, Integer> queryBuilder = netPositionDao.queryBuilder();
			queryBuilder.where().eq("TOKEN_NUMBER", tokenNumber).and().eq("SEGMENT_ID", segmentId);
			entity = queryBuilder.query();

		}
		catch (SQLException e) {
			e.printStackTrace();
		}
		return entity;
	}
	/**
	 * add a new entity to the database
	 * @param  		context		from where the function insertNetPositionEntity is called
	 * @param  		entity		Entity to be inserted
	 *
	 */
	public static void insertNetPositionEntity(Context context, NetPositionEntity entity){
		CgUtils.showLog(TAG,"Insert Net Position Entity");
		try{
			CgUtils.getHelper(context).getNetPositionDao().create(entity);
			CgUtils.showLog(TAG,"Record Added");
		} catch (SQLException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Function is used to insert a list of NetPositionEntity into the database
	 * 
	 * @param context					context from which function insertNetPositionEntityList is called
	 * @param netPositionEntityList		list of NetPositionEntity to be inserted into the data base
	 */
	public static void insertNetPositionEntityList(Context context,final List<NetPositionEntity> netPositionEntityList){

		CgUtils.showLog(TAG,"Insert Net Position Entity List");
		try {
			final RuntimeExceptionDao<NetPositionEntity, Integer> netPositionDao =CgUtils.getHelper(context).getNetPositionDao();
			// All inserts run inside one callBatchTasks call, and a throw on any row stops the
			// rows after it.
			netPositionDao.callBatchTasks(new Callable<Void>() {
				@Override
				public Void call() throws Exception {
					for (NetPositionEntity netPositionEntity : netPositionEntityList) {
						netPositionDao.create(netPositionEntity);
					}
					return null;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

		CgUtils.showLog(TAG,"Entity List insert");
	}
	/**
	 * Function is used to update the corresponding entity from the 
	 * database
	 * 
	 * @param context			context from which the function is called
	 * @param entity			entity is the NetPositionEntity which has to update
	 */
	public static void updateNetPositionEntity(Context context,NetPositionEntity entity){
		try {
			CgUtils.getHelper(context).getNetPositionDao().update(entity);
			CgUtils.showLog(TAG,"Entity updated");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Function is used to update a list of NetPositionEntity into the database
	 * 
	 * @param context					context from which function updateNetPositionEntityList is called
	 * @param netPositionEntityList		list of NetPositionEntity to be updated into the data base
	 */
	public static void updateNetPositionEntityList(Context context,final List<NetPositionEntity> netPositionEntityList){

		try {
			final RuntimeExceptionDao<NetPositionEntity, Integer> scriptDao =CgUtils.getHelper(context).getNetPositionDao();
			scriptDao.callBatchTasks(new Callable<Object>() {
				@Override
				public Object call() throws Exception {
					for (NetPositionEntity netPositionEntity : netPositionEntityList) {
						// Each update finds its row by ID, so an entity whose id is not in the
						// table changes nothing.
						scriptDao.update(netPositionEntity);
					}
					return null;
				}
			});
			CgUtils.showLog(TAG,"Entity List updated");

		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Function is used to update the NetPositionEntities with the same token
	 * and segment as the given script from its market values
	 * 
	 * @param context			context from which the function is called
	 * @param scriptMasterEntity ScriptMasterEntity whose values are copied to the related positions
	 */
	public static void updateRelatedNetPositionEntities(Context context,ScriptMasterEntity scriptMasterEntity){
		List<NetPositionEntity> netPositionEntityList =new ArrayList<NetPositionEntity>();
		RuntimeExceptionDao<NetPositionEntity, Integer> netPositionDao;
		try {
			netPositionDao = CgUtils.getHelper(context).getNetPositionDao();
			QueryBuilder<NetPositionEntity, Integer> queryBuilder = netPositionDao.queryBuilder();
			// This matches the same TOKEN_NUMBER and SEGMENT_ID pair as
			// getNetPositionEntityByTokenandSegment. These names must follow the columnName values
			// declared in NetPositionEntity.
			queryBuilder.where().eq("TOKEN_NUMBER", scriptMasterEntity.getnToken()).and().eq("SEGMENT_ID", scriptMasterEntity.getnMarketSegmentId());
			netPositionEntityList=queryBuilder.query();	
			int count =netPositionEntityList.size();
			for(int i=0;i<count;i++){
				NetPositionEntity tempNetPositionEntity=netPositionEntityList.get(i); 
				// Keep setLtp before getRealUnReal so the entity passed to it already carries the
				// new price.
				tempNetPositionEntity.setLtp(scriptMasterEntity.getnMarketValue());
				tempNetPositionEntity.setRealUnrealValue(CgUtils.getRealUnReal(netPositionEntityList.get(i), scriptMasterEntity));
				tempNetPositionEntity.setNetPosPreviousClose(scriptMasterEntity.getnVeriableValue());
				tempNetPositionEntity.setNetPosChangePercentage(scriptMasterEntity.getnVariablePer());
			}
			// The loop only changes objects in memory, and nothing reaches the table until this
			// batch update. When no rows matched, the list is empty and this call does nothing.
			updateNetPositionEntityList(context, netPositionEntityList);

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}	
}
