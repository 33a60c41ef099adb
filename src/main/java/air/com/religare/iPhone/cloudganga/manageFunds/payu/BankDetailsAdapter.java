/*
 * Supplies the rows of a bank-account spinner from a list of UPI bank entities, showing each
 * entity as its bank name and a masked account number. The closed spinner inflates the layout id
 * given at construction and fills its separate name and number views. The open drop-down list
 * inflates the platform's single checked-text row and joins both values with a dash.
 */
package air.com.religare.iPhone.cloudganga.manageFunds.payu;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.room.entities.UPIBankEntity;
import air.com.religare.iPhone.utils.CgUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class BankDetailsAdapter extends ArrayAdapter<UPIBankEntity> {
  /**
   * This is the same list handed to the superclass, and getCount and both view methods index into
   * it directly, so spinner position i is element i of this list.
   */
  List<UPIBankEntity> bankInfoList;
  Context context;
  int layoutId;

  public BankDetailsAdapter(
      @NonNull Context context, @LayoutRes int layoutId, List<UPIBankEntity> bankInfoList) {
    super(context, layoutId, bankInfoList);
    this.context = context;
    this.bankInfoList = bankInfoList;
    this.layoutId = layoutId;
  }

  @Override
  public int getCount() {
    // The row count is the size of the held list, so the valid positions run from 0 to size minus
    // 1.
    return bankInfoList.size();
  }

  @Override
  public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

    //  View for the Spinner's drop-down items
    LayoutInflater inflater =
        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // A fresh platform drop-down row is inflated on each call, and its single text view carries
    // the platform id text1, which is looked up next.
    View rowView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);

    CheckedTextView label = rowView.findViewById(android.R.id.text1);
    // bank name with the masked account number
    UPIBankEntity userData = bankInfoList.get(position);
    // A null entry leaves the row's label blank; otherwise the label reads the bank name, then " -
    // ", then whatever maskBankAccount returns for the account number.
    if (userData != null)
      label.setText(
          userData.getBankName()
              + " - "
              + CgUtils.maskBankAccount(userData.getBankAccNumber()));

    return rowView;
  }

  @NonNull
  @Override
  public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

    // View of Spinner
    LayoutInflater inflater =
        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // The caller-supplied layout must contain tvBankName and tvBankNumber, because both are
    // written below without a null check.
    View rowView = inflater.inflate(layoutId, parent, false);
    TextView bankName = rowView.findViewById(R.id.tvBankName);
    TextView bankAccNum = rowView.findViewById(R.id.tvBankNumber);

    //this is what is displayed for the selected item
    if (bankInfoList != null) {
      // Unlike the drop-down row, the name and the masked number go into two separate views here.
      UPIBankEntity userData = bankInfoList.get(position);
      bankName.setText(userData.getBankName());
      bankAccNum.setText(CgUtils.maskBankAccount(userData.getBankAccNumber()));
    }
    return rowView;
  }
}
