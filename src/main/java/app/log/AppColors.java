package app.log;

import com.yukon.streamvision2.R;

/**
 * Colour resources of the message snackbars: each field holds the R.color entry it is named after.
 */
public final class AppColors {

    public static final int snackbarSuccessBg = R.color.snackbar_success_bg;

    public static final int snackbarErrorBg = R.color.snackbar_error_bg;

    public static final int snackbarInfoBg = R.color.snackbar_info_bg;

    public static final int snackbarTextColor = R.color.snackbar_text_color;

    public static final int bluePrimary = R.color.blue_primary;
}
