/*
 * Empty base type for every parsed payload carried in BaseRespone.baseresponedata.
 */
package com.ansca.corona.net;

public class BaseResponeData {
}
