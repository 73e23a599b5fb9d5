package com.belrevel.surelive;

/**
 * What an entrance show reads of the user who enters (EnterShowModel holds it).
 */
public interface EnterShowInfo {
    boolean isGuardian();

    int getGuardianLv();

    String getCarId();
}
