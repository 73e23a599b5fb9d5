package com.belrevel.surelive.mvp.model.entity;

import java.io.Serializable;

/**
 * What the app's data objects share: they can travel in intents and bundles.
 */
public class AbstractEntity implements Serializable {
}
