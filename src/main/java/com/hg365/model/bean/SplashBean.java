/*
 * Holds a splash image's url and filename in plain public fields.
 */
package com.hg365.model.bean;

public class SplashBean {

    public SplashImg splashImg;

    public static class SplashImg{
        public String url;
        public String filename;

    }
}
