/*
 * Empty package-private class; it declares no fields, constructors or methods.
 */
package com.sysazo.ui.fragment.contents.account.dialog;

class AccountGooglePurchaseFailDialogAccessor {
}
