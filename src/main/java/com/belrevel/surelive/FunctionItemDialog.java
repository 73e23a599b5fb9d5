package com.belrevel.surelive;

/**
 * The sheet's item listener under the name the favourites screen gives it (ActionMenuProtos's).
 */
public final class FunctionItemDialog {
    private FunctionItemDialog() {
    }

    public interface OnFunctionItemClickListener extends ActionMenuProtos.OnFunctionItemClickListener {
    }
}
