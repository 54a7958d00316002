package com.lannevo.mathformula;

/**
 * Callback for a two-button dialog. onOk receives whether personalized ads were chosen; onCancel
 * takes nothing.
 */
public interface TwoButtonDialogListener {

    void onOk(boolean isPersonalized);

    void onCancel();
}
