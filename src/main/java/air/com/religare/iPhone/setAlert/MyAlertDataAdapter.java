/*
 * Drives an expandable list of alerts. Each group row shows one alert entity taken from the data
 * provider, and its child row holds pause/resume, modify and delete controls. Counts and ids come
 * straight from the provider. spinnerPos picks the group layout and decides whether groups may
 * expand. Modify, delete and triggered-row taps go to the NetPosListButtonListener with the group
 * position and the alert, while pause toggling is handled here and saved through the alert
 * repository. updateList swaps in a new provider and chooses between a full refresh and per-group
 * change notifications.
 */
package air.com.religare.iPhone.setAlert;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.room.entities.CgAlertEntity;
import air.com.religare.iPhone.cloudganga.room.repositories.CgAlertReporsitory;
import air.com.religare.iPhone.reports.netPosition.NetPosListButtonListener;
import air.com.religare.iPhone.utils.AbstractExpandableDataProvider;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.MyApplication;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;

public class MyAlertDataAdapter extends AbstractExpandableItemAdapter<AbstractAlertItemGroupViewHolder, MyChildViewHolder> {

    /**
     * Source of every count, id and alert object the adapter uses; replaced by updateList.
     */
    private AbstractExpandableDataProvider  mProvider;
    public static String TAG = "MyAlertDataAdapter";
    /**
     * Selected filter index: 0 or 2 give active-style group rows, any other value gives triggered
     * rows, and only 0 lets groups expand.
     */
    int spinnerPos;
    Context mContext;
    NetPosListButtonListener netPosListButtonListener;
    final int ROW_NO_CHILD = 2;
    final int ROW_CHILD = 1;
    Resources resources;
    /**
     * Starts null and is set only by onBindChildViewHolder and the pause click handler, so it
     * holds the alert of the child most recently bound or toggled.
     */
    CgAlertEntity alertEntity = null;
    ViewTreeObserver vto;
    /**
     * View type ids returned by getGroupItemViewType and tested again in onCreateGroupViewHolder.
     */
    int VIEW_ACTIVE = 0;
    int VIEW_TRIGGER = 1;

    /**
     * Static, so each newly built adapter replaces the manager that updateList uses for every
     * instance.
     */
    public static RecyclerViewExpandableItemManager mExpandableItemManager;

    /**
     * resources falls back to the application context when context is null; mContext is kept
     * exactly as passed.
     */
    public MyAlertDataAdapter(Context context, RecyclerViewExpandableItemManager expandableItemManager, AbstractExpandableDataProvider dataProvider, int spinnerPos, NetPosListButtonListener netPosListButtonListener) {
        mExpandableItemManager = expandableItemManager;

        mProvider = dataProvider;

        mContext = context;
        this.spinnerPos = spinnerPos;
        if(context != null){
            resources =  context.getResources();
        }else {
            resources = MyApplication.getContext().getResources();
        }

        this.netPosListButtonListener = netPosListButtonListener;

        // ExpandableItemAdapter requires stable ID, and also
        // have to implement the getGroupItemId()/getChildItemId() methods appropriately.
        setHasStableIds(true);
    }

    @Override
    public int getGroupCount() {
        return mProvider.getGroupCount();
    }

    @Override
    public int getChildCount(int groupPosition) {
        return mProvider.getChildCount(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // This method need to return a unique value within the group.
        return mProvider.getGroupItem(groupPosition).getGroupId();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // This method need to return unique value within the child group.
        return mProvider.getChildItem(groupPosition, childPosition).getChildId();
    }

    @Override
    public int getGroupItemViewType(int groupPosition) {
        // Example: spinnerPos 2 gives VIEW_ACTIVE, spinnerPos 1 gives VIEW_TRIGGER, and every
        // group in the list shares the same type.
        if(spinnerPos == 0 || spinnerPos == 2){
            return VIEW_ACTIVE;
        }
        else{
           return VIEW_TRIGGER;
        }
    }

    @Override
    public MyChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return MyChildViewHolder.getInstance(parent);
    }

    @Override
    public AbstractAlertItemGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than VIEW_ACTIVE gets the triggered layout.
        return (viewType == VIEW_ACTIVE) ? MyGroupViewHolderNew.getInstance(parent) : MyGroupViewHolderTrigger.getInstance(parent);
    }

    @Override
    public void onBindChildViewHolder(MyChildViewHolder holder, int groupPosition, int childPosition, int viewType) {

        final AbstractExpandableDataProvider.GroupData groupData = mProvider.getGroupItem(groupPosition);
        // setImagePause reads the field, so it is assigned before it runs; the click handlers use
        // their own row's alert. A group whose object is null gets no child handlers.
        final CgAlertEntity alertEntity = this.alertEntity = (CgAlertEntity) groupData.getObject();
        if(alertEntity != null) {
            setImagePause(holder);
            // Toggles the paused flag and marks the alert unsynced. It then sets status 3 "PAUSE"
            // or 4 "RESUME", shows a snackbar, saves the entity and sets the shared CgUtils flag
            // before redrawing this holder's button.
            holder.layoutPause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    alertEntity.setPaused(!alertEntity.isPaused());
                    alertEntity.setSync(false);
                    if(alertEntity.isPaused()){
                        alertEntity.setStatusId(3);
                        alertEntity.setStatusName("PAUSE");
                        CgUtils.showSnackBar(mContext, "Your alert has been paused successfully ");
                    }else {
                        alertEntity.setStatusId(4);
                        alertEntity.setStatusName("RESUME");
                        CgUtils.showSnackBar(mContext, "Your alert is now active ");
                    }
                    new CgAlertReporsitory(mContext).updateAlertEntity(alertEntity);
                    CgUtils.isAlertPlayCliked = true;
                    // Points the field back at this row's alert so that setImagePause draws the
                    // toggled state and not that of whichever child was bound last.
                    MyAlertDataAdapter.this.alertEntity = alertEntity;
                    refreshPauseImage(MyAlertDataAdapter.this, holder);
                }
            });

            holder.layoutModify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Modify and delete pass the group position captured at bind time plus the
                    // layout id, which lets the listener tell the two buttons apart.
                    netPosListButtonListener.onNetPosListItemButtonClick(groupPosition, R.id.layout_modify, alertEntity);
                }
            });
            holder.layoutDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    netPosListButtonListener.onNetPosListItemButtonClick(groupPosition, R.id.layout_delete, alertEntity);
                }
            });
        }
    }

    /**
     * Redraws the holder's play/pause image and label from the adapter's current alertEntity
     * field.
     */
    static void refreshPauseImage(MyAlertDataAdapter adapter, MyChildViewHolder holder){
        adapter.setImagePause(holder);
    }
    @Override
    public void onBindGroupViewHolder(AbstractAlertItemGroupViewHolder holder, int groupPosition, int viewType) {
        final AbstractExpandableDataProvider.GroupData groupData = mProvider.getGroupItem(groupPosition);
        // A null object leaves the holder as it is, with no text or listener bound.
        CgAlertEntity alertEntity = (CgAlertEntity) groupData.getObject();
        if(alertEntity != null) {
            // Dispatches on the holder's class; onCreateGroupViewHolder ties that class to the
            // view type.
            if (holder instanceof MyGroupViewHolderNew) {
                onBindGroupViewHolderNew((MyGroupViewHolderNew) holder, alertEntity);
            } else if (holder instanceof MyGroupViewHolderTrigger) {
                onBindGroupViewHoldeTrigger((MyGroupViewHolderTrigger) holder, alertEntity, groupPosition);
            }
        }
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(AbstractAlertItemGroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        // only the first spinner selection allows expanding or collapsing groups
        return spinnerPos == 0;
    }

    private void setImagePause(MyChildViewHolder holder){
        // A paused alert shows the play icon and label, and an active one shows pause.
        if(alertEntity.isPaused()){
            holder.imagePlay.setImageDrawable(mContext.getResources().getDrawable(R.drawable.play_button_icon));
            holder.textPlay.setText(mContext.getResources().getString(R.string.str_play));
        }else{
            holder.imagePlay.setImageDrawable(mContext.getResources().getDrawable(R.drawable.pause_button_icon));
            holder.textPlay.setText(mContext.getResources().getString(R.string.str_pause));
        }

    }

    /**
     * Fills the active layout and formats the segment, valid-until date and status through
     * CgUtils. A tap on the main layout only clears MyAlertsFragment.isExpandCall.
     */
    private void onBindGroupViewHolderNew(MyGroupViewHolderNew holder, CgAlertEntity alertEntity ) {
        holder.textDescrip.setText(alertEntity.getDescription());

        holder.textSeg.setText(CgUtils.getSegmentNameById(alertEntity.getSegmentId()));
        holder.textAlertMe.setText(alertEntity.getAlertType());
        holder.textAlertPrice.setText(alertEntity.getAlertValue());
        holder.textValidTill.setText(CgUtils.getFormatDateAlert(alertEntity.getValidUpto()));
        holder.textFrequency.setText(alertEntity.getFrequency());
        holder.textStatus.setText(CgUtils.getAlertStatus(alertEntity.getStatusName()));
        holder.layoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyAlertsFragment.isExpandCall = false;
            }
        });

    }

    private void onBindGroupViewHoldeTrigger(MyGroupViewHolderTrigger holder, CgAlertEntity alertEntity, int groupPosition) {
        holder.textDescrip.setText(alertEntity.getDescription());

        holder.textSeg.setText(CgUtils.getSegmentNameById(alertEntity.getSegmentId()));
        holder.textAlertMe.setText(alertEntity.getAlertType());
        holder.testAlertVal.setText(alertEntity.getAlertValue());


        // Alert types containing "ABOVE" colour the type and value app_green, and all other types
        // use net_pos_real_unreal_value.
        if(alertEntity.getAlertType().contains("ABOVE")){
            holder.textAlertMe.setTextColor(mContext.getResources().getColor(R.color.app_green));
            holder.testAlertVal.setTextColor(mContext.getResources().getColor(R.color.app_green));
        }
        else{
            holder.textAlertMe.setTextColor(mContext.getResources().getColor(R.color.net_pos_real_unreal_value));
            holder.testAlertVal.setTextColor(mContext.getResources().getColor(R.color.net_pos_real_unreal_value));
        }
        holder.textAlertDate.setText(CgUtils.getFormatDateTriggerAlert(alertEntity.getTriggerDate()));
        holder.textAlertMsg.setText(alertEntity.getAlertMessage());
        // A tap on a triggered row reports layout_main to the listener together with its group
        // position and alert.
        holder.layoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                netPosListButtonListener.onNetPosListItemButtonClick(groupPosition, R.id.layout_main, alertEntity);
            }
        });
    }

    /**
     * A changed group count or spinner position calls notifyDataSetChanged, because the group
     * layout depends on spinnerPos. Otherwise each group and its children are marked changed, so 5
     * groups replaced by 5 with the same spinner make 5 calls, while 5 groups replaced by 6 make
     * one full refresh.
     */
    public void updateList(AbstractExpandableDataProvider dataProvider, int spinnerPosition) {
        if ((mProvider.getGroupCount() != dataProvider.getGroupCount()) || (spinnerPos != spinnerPosition)) {
            mProvider = dataProvider;
            notifyDataSetChanged();}
        else{
            mProvider = dataProvider;
            int count = dataProvider.getGroupCount();
            for(int i = 0; i < count; i++)
            {
                mExpandableItemManager.notifyGroupAndChildrenItemsChanged(i);
            }
        }
        // The comparison above needs the old value, so the new position is stored only afterwards.
        spinnerPos = spinnerPosition;
    }
}
