/*
 * Adds nothing to StartActivity; it runs the same launch and permission flow under a separate
 * activity class.
 */
package com.sysazo.ui.activity;

public class StartIntentActivity extends StartActivity {
}
