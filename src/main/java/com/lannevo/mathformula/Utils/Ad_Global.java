/*
 * Holds ad unit and publisher identifiers fetched from a native library when the class first
 * loads, plus helpers for ad consent and a daily counter. storetime resets the stored count to 0
 * whenever the saved day differs from today; showPersonalizeDialog asks the user to choose
 * personalized or non-personalized ads and reports the choice through a listener; setnpa copies
 * the current consent status into the static npaflag.
 */
package com.lannevo.mathformula.Utils;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.lannevo.mathformula.R;
import com.lannevo.mathformula.TwoButtonDialogListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Ad_Global {

    /**
     * Start empty and are replaced by the native values in the static block below.
     */
    public static String AD_Full = "", AD_Banner = "";

    public static String[] publisherIds = {""};

    public static int showcount = 6;

    /**
     * Defaults to false; only setnpa changes it.
     */
    public static boolean npaflag;
    static {
        // The library must load before the three native getters run, or they throw
        // UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
        AD_Full = StrADFULL();
        AD_Banner = StrADBANNER();
        publisherIds = new String[]{StrPUBLISHERID()};

    }

    public static native String StrADFULL();
    public static native String StrADBANNER();
    public static native String StrPUBLISHERID();


    public static void storetime(Context context) {
        Date dateToday = new Date();
        // Day-granular string in the default time zone; comparing it with the stored string
        // detects the first call of each day. On the very first run getdate returns the empty
        // string, so the branch stores today and zeroes the count.
        SimpleDateFormat dateFormatter = new SimpleDateFormat(
                "yyyy-MM-dd");
        String strFromDate = dateFormatter.format(dateToday);

        Log.d("Date", strFromDate);
        if (!AppPref.getdate(context).equalsIgnoreCase(strFromDate)) {
            AppPref.setStoreDate(context, strFromDate);
            AppPref.setCount(context, 0);
        }
    }

    public static void showPersonalizeDialog(boolean personalized,  Context mContext, String title,
                                             String txtDesc1, String txtDesc2, String txtDesc3,
                                             final TwoButtonDialogListener twoButtonDialogListener) {

        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.alert_dialog_addmob);
        // Not cancelable, so back presses and outside taps are ignored and only Cancel or OK close
        // it.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView txtTitle;
        TextView txtDesc_1, txtDesc_2, txtDesc_3;
        RadioButton rdPersonalized, rdNonPersonalized;
        RadioGroup rdGroup;
        Button btnCancel, btnOk;

        txtTitle = dialog.findViewById(R.id.txtTitle);
        txtDesc_1 = dialog.findViewById(R.id.txtDesc1);
        txtDesc_2 = dialog.findViewById(R.id.txtDesc2);
        txtDesc_3 = dialog.findViewById(R.id.txtDesc3);
        rdPersonalized = dialog.findViewById(R.id.radioPersonalized);
        rdNonPersonalized = dialog.findViewById(R.id.radioNonPersonalized);
        rdGroup = dialog.findViewById(R.id.radioGroup);
        btnCancel = dialog.findViewById(R.id.btnCancel);
        btnOk = dialog.findViewById(R.id.btnOk);


        txtTitle.setText(title);
        txtDesc_1.setText(txtDesc1);
        txtDesc_2.setText(txtDesc2);
        txtDesc_3.setText(txtDesc3);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before notifying, so the listener runs with the dialog already closed.
                dialog.dismiss();
                twoButtonDialogListener.onCancel();
            }
        });
        //preselect the radio button matching the current consent status
        if (!personalized) {
            // When personalized is true nothing is preselected here; when the status is neither
            // decided value both buttons end up unchecked.
            Log.d(" consentStatus setti", ConsentInformation.getInstance(mContext).getConsentStatus() + "");

            rdNonPersonalized.setChecked(ConsentInformation.getInstance(mContext).getConsentStatus() == ConsentStatus.NON_PERSONALIZED);
            rdPersonalized.setChecked(ConsentInformation.getInstance(mContext).getConsentStatus() == ConsentStatus.PERSONALIZED);
        }
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Any other state, including no selection (-1), reports false, meaning
                    // non-personalized.
                    if (rdGroup.getCheckedRadioButtonId() == R.id.radioPersonalized) {
                        twoButtonDialogListener.onOk(true);
                    } else {
                        twoButtonDialogListener.onOk(false);
                    }
                    // If onOk throws, the catch only prints it and this dismiss is skipped,
                    // leaving the dialog open.
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        try {
            // show can throw when the context's window is no longer valid; the exception is only
            // printed.
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setnpa(Context mContext){
        // Only the two decided statuses change the flag; any other status leaves its earlier value
        // in place.
        if (ConsentInformation.getInstance(mContext).getConsentStatus() == ConsentStatus.PERSONALIZED) {
            npaflag = false;
        }
        if (ConsentInformation.getInstance(mContext).getConsentStatus() == ConsentStatus.NON_PERSONALIZED) {
            npaflag  = true;
        }
        Log.d("consentStatus setting", ConsentInformation.getInstance(mContext).getConsentStatus() + "");
    }
}
