package com.garrofen.mocha.model.message;

/**
 * The user's message-receive status: 0 receive, 1 block.
 */
public class ContactControlModel {
    public int receiveStatus;
}
