/*
 * Receives a confirmed pick: the label method is called first, then the code method.
 */
package com.prinezo;

/**
 * 地址选择完毕之后的回调接口。
 * <p/>
 *
 */
interface SelectionCallback {
    void onAddressSelected(String value);

    void onAddressCodeSelected(String value);
}
