package com.google.gson.internal;

/** Gson's ObjectConstructor under its merged name (type only). */
public interface l_2 {
}
