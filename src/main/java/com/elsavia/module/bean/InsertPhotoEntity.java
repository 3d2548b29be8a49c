/*
 * Pairs a client's id and name with a photo path, all as text. The class offers setters only, so
 * reading the values takes reflection.
 */
package com.elsavia.module.bean;

public class InsertPhotoEntity {

    private String clientId;
    private String clientName;
    private String photoPath;

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }
}
