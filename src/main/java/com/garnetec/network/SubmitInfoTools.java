package com.garnetec.network;

public class SubmitInfoTools {
    public static void submitAppOpenInfo() {
    }
}
