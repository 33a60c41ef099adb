/*
 * Static helpers that read and write StockEntity rows through the stock DAO, taken from the helper
 * that CgUtils.getHelper returns for the given context. Single-row insert and update go straight
 * to the DAO. List insert, update and delete each run their loop inside one callBatchTasks call.
 * updateRelatedStockEntities queries rows by token and symbol, recomputes their price fields from
 * a ScriptMasterEntity and passes them to updateStockEntityList. Error handling differs per
 * method: some only print the stack trace, while others also rethrow as RuntimeException.
 */
package air.com.religare.iPhone.database;

import air.com.religare.iPhone.utils.CgUtils;

import android.content.Context;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class StockDb {

	public static final String TAG = "StockDb";
	/**
	 * Inserts one row. A checked SQLException is printed and swallowed, so the caller sees no
	 * failure. Any other exception is printed and rethrown unchecked, wrapped first if it is
	 * checked.
	 */
	public static void insertStockEntity(Context context, StockEntity stockEntity){
		CgUtils.showLog(TAG, "Insert Stock Entity");
		try {
			DataBaseHelper databaseHelper = CgUtils.getHelper(context);
			RuntimeExceptionDao<StockEntity, Integer> dao = databaseHelper.getStockDao();
			dao.create(stockEntity);
			
			CgUtils.showLog(TAG, "Record Added");
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
			throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
		}
	}
	
	public static void insertStockEntityList(Context context ,final List<StockEntity> stockEntityList){
		CgUtils.showLog(TAG, "Insert Stock Entity List");
		try {
			DataBaseHelper db = CgUtils.getHelper(context);
			final RuntimeExceptionDao<StockEntity, Integer> scriptDao = db.getStockDao();
			// All creates run as one batch task. A failure inside it is caught below, printed
			// and passed on to the caller.
			scriptDao.callBatchTasks(new Callable<Void>() {
				
				@Override
				public Void call() throws Exception {
					for(StockEntity stockEntity : stockEntityList){
						scriptDao.create(stockEntity);
					}
					return null;
				}
			});
			
		} catch (Exception e) {
			e.printStackTrace();
			throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
		}
		// Logged only when the batch succeeded.
		CgUtils.showLog(TAG, "Entity List insert");
	}
	
	/**
	 * Only SQLException is caught here, so a RuntimeException thrown by the DAO reaches the
	 * caller.
	 */
	public static void updateStockEntity(Context context,StockEntity stockEntity){
		try{
			DataBaseHelper databaseHelper = CgUtils.getHelper(context);
			RuntimeExceptionDao<StockEntity, Integer> dao = databaseHelper.getStockDao();
			dao.update(stockEntity);
			
			CgUtils.showLog(TAG, "Entity updated");
		}catch(SQLException e){
			e.printStackTrace();
		}
	}
	
	public static void updateStockEntityList(Context context , final List<StockEntity> stockEntityList){
		
		
		try {
			DataBaseHelper databaseHelper = CgUtils.getHelper(context);
			final RuntimeExceptionDao<StockEntity, Integer> scriptDao = databaseHelper.getStockDao();
			// Same batch pattern as the list insert. An empty list gives a batch with no updates.
			scriptDao.callBatchTasks(new Callable<Object>() {
				
				@Override
				public Object call() throws Exception {
					for(StockEntity stockEntity : stockEntityList){
						scriptDao.update(stockEntity);
					}
					return null;
				}
			});
			
			CgUtils.showLog(TAG, "Entity List updated");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	
	
	public static void updateRelatedStockEntities(Context context,ScriptMasterEntity scriptMasterEntity){
		List<StockEntity> stockEntityList = new ArrayList<StockEntity>();
		try {
			DataBaseHelper databaseHelper = CgUtils.getHelper(context);
			QueryBuilder<StockEntity, Integer> query = databaseHelper.getStockDao().queryBuilder();	
			// Both column filters must match, so rows with the script's token but a different
			// symbol are left alone.
			query.where().eq("TOKEN_NUMBER", scriptMasterEntity.getnToken()).and().eq("SYMBOL", scriptMasterEntity.getsSymbol());
			stockEntityList = query.query();
			StockEntity stockEntity;
			// Each matching row gets a new last traded price, then a market value computed from
			// that new price and the row's available quantity, so the two setters must stay in
			// this order.
			for(int index = 0 ; index < stockEntityList.size() ; index++){
				stockEntity = stockEntityList.get(index);
				stockEntity.setLastTradedPrice(CgUtils.getFormatedPriceMultiple("1", scriptMasterEntity.getnMarketValue(), stockEntity.getDecimalLocator()));
				stockEntity.setMarketValueDpSarPool(CgUtils.getCompletedOrderPrice("1", stockEntity.getLastTradedPrice(), stockEntity.getTotAvailableQuantity()));
				stockEntity.setStockViewLlfcValue(scriptMasterEntity.getnVeriableValue());
				stockEntity.setStockViewLlfcPercentage(scriptMasterEntity.getnVariablePer());
			}
			// The changed objects are written back in one batch. If the query found nothing, the
			// list is empty and no row changes.
			updateStockEntityList(context, stockEntityList);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	
	public static List<StockEntity> getStockEntityByTokenandSecuritySymbol(Context context,String token,String securitySymbol){
		// Stays null when the query throws SQLException, so callers must handle null as well as an
		// empty list.
		List<StockEntity> stockEntityList = null; 
		try {
			DataBaseHelper databaseHelper = CgUtils.getHelper(context);
			QueryBuilder<StockEntity, Integer> query = databaseHelper.getStockDao().queryBuilder();	
			query.where().eq("TOKEN_NUMBER", token).and().eq("SYMBOL", securitySymbol);
			stockEntityList = query.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return stockEntityList;
	} 
	
	
	
	
	
	public static void clearStockTable(Context context){
		try {
			DataBaseHelper databaseHelper = CgUtils.getHelper(context);
			// Deletes every row but keeps the table. Any exception, checked or unchecked, is
			// printed and dropped.
			TableUtils.clearTable(databaseHelper.getConnectionSource(), StockEntity.class);
			
			CgUtils.showLog(TAG, "STOCK_TABLE Cleared");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	 public static void deleteStockEntityList(Context context, final List<StockEntity> stockEntityList){
			
			
			try {
				DataBaseHelper databaseHelper = CgUtils.getHelper(context);
				final RuntimeExceptionDao<StockEntity, Integer> scriptDao = databaseHelper.getStockDao();
				// All entities are deleted in one batch. Failures other than a caught SQLException
				// are printed and rethrown unchecked.
				scriptDao.callBatchTasks(new Callable<Void>() {
					
					@Override
					public Void call() throws Exception {
						for(StockEntity stockEntity : stockEntityList){
							scriptDao.delete(stockEntity);
						}
						return null;
					}
				});
			} catch (SQLException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
				throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
			}
		}
	

}
