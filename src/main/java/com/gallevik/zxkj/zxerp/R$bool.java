/*
 * Holds six int constants for boolean resources by identifier; values run consecutively from
 * 2131492864 to 2131492869, and javac inlines them into every class that reads them.
 */
package com.gallevik.zxkj.zxerp;

public final class R$bool
{
    public static final int abc_action_bar_embed_tabs = 2131492864;
    public static final int abc_allow_stacked_button_bar = 2131492865;
    public static final int abc_config_actionMenuItemAllCaps = 2131492866;
    public static final int abc_config_closeDialogWhenTouchOutside = 2131492867;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131492868;
    public static final int pickerview_customTextSize = 2131492869;
}
