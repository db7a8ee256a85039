/*
 * Callback through which Adapterr reports a tapped image view and its position.
 */
package com.garrinex.feb21photoframes.Adapters;

import android.view.View;

public interface Click {


    void onClickMe(View view, int position);
}
