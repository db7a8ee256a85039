/*
 * Declares a callback taking a view and an integer position, the same shape as Click.
 */
package com.garrinex.feb21photoframes.Clicked;

import android.view.View;

public interface MyClicked {


    void onClickMe(View view, int position);
}
