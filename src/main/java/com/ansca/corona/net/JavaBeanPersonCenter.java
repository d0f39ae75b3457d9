package com.ansca.corona.net;

/**
 * The type of BaseRespone.javaBean. No request of this app fills it.
 */
public class JavaBeanPersonCenter {
}
