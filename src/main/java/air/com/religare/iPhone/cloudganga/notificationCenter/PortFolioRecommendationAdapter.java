/*
 * Binds a list of Message objects to list rows, showing only each message's text in txt_messege,
 * one row per list entry.
 */
package air.com.religare.iPhone.cloudganga.notificationCenter;

import air.com.religare.iPhone.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class PortFolioRecommendationAdapter extends RecyclerView.Adapter<PortFolioRecommendationAdapter.NewPortFolioRecViewHolder> {
    private final Context context;
    private final List<Message> messageList;

    public PortFolioRecommendationAdapter(Context context, List<Message> messageList) {
        this.context = context;
        this.messageList = messageList;
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null, or the count throws.
        return messageList.size();
    }


    static class NewPortFolioRecViewHolder extends RecyclerView.ViewHolder {
        TextView txt_messege;

        NewPortFolioRecViewHolder(View view) {
            super(view);
            txt_messege = view.findViewById(R.id.txt_messege);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull NewPortFolioRecViewHolder holder, int position) {
        Message message = messageList.get(position);
        // A null entry or null text binds an empty string, so a recycled row never keeps an
        // earlier message.
        if (message != null && message.getMessage() != null) {
            holder.txt_messege.setText(message.getMessage());
        } else {
            holder.txt_messege.setText("");
        }
    }

    @NonNull
    @Override
    public NewPortFolioRecViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent the inflater drops the row root's XML layout_ attributes.
        View view = LayoutInflater.from(context).inflate(R.layout.portfolio_recommendation_adapter, null);
        return new NewPortFolioRecViewHolder(view);
    }

}
