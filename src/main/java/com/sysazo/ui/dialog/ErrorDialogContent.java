/*
 * Pairs each kind of error dialog with a title string resource id and a message string resource
 * id, read back through the two getters.
 */
package com.sysazo.ui.dialog;

import app.resource.StringIds;

public enum ErrorDialogContent {

    /**
     * Some constants share a title: MEMBER_AUTH and MEMBER_INFO_SYNC differ only in message, as do
     * UPDATE and SEND.
     */
    CONNECTION(StringIds.error_communication_title, StringIds.error_communication_message),
    MEMBER_AUTH(StringIds.member_auth_error_title, StringIds.member_auth_error_message),
    MEMBER_INFO_SYNC(StringIds.member_auth_error_title, StringIds.member_auth_sync_error_message),
    UPDATE(StringIds.connect_error_dialog_title, StringIds.error_update_message),
    SEND(StringIds.connect_error_dialog_title, StringIds.error_send_message);;

    private int titleRes;
    private int messageRes;

    ErrorDialogContent(int titleRes, int messageRes) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getMessageRes() {
        return messageRes;
    }
}
