package com.belrevel.surelive;

/**
 * Creating a guild (its review-pending screen).
 */
public class CreateGuildContract {

    public interface View extends BaseView {
        void createGulid();
    }
}
