package com.lannevo.mathformula;

/**
 * Callback for a two-button dialog. onOk receives the isInstall flag; onCancel takes nothing.
 */
public interface TwoButtonDialogListener {

    void onOk(boolean isInstall);

    void onCancel();
}
