/*
 * Shared constants for network request kinds, network and purchase status codes, event
 * identifiers, packet codes, sizes and timing values, available to any implementing class.
 */
package com.dorvovio.dinohexagf.network;

public interface GpTouchConstants
{
	int NETWORK_SEND_RANKING = 0;
	int NETWORK_RECEIVE_RANKING = 1;
	int NETWORK_GIFT_LIST = 2;
	int NETWORK_GIFT_RECEIVE = 3;
	
	/**
	 * These status codes are bytes, and no response is the only negative value.
	 */
	byte GPTOUCH_NETWORK_DOES_NOT_WORK = 0;
	byte GPTOUCH_NETWORK_RECV_COMPLETE = 1; 
	byte GPTOUCH_NETWORK_NO_RESPONSE = -1;
	byte GPTOUCH_NETWORK_WORKING = 2;
	byte GPTOUCH_NETWORK_ERROR = 3;
	
	byte GPTOUCH_IAP_ACK_OK = 1;
    byte GPTOUCH_IAP_ACK_CANCEL = 0;
	byte GPTOUCH_IAP_ACK_ERROR = -1;
	byte PAY_CODE_LENGTH = 10;
	
	int RETRY_BIND_SERVICE_COUNT = 5;
	
	int GPTOUCH_IAP_PURCHASE_EVENT = 1024;
	int GPTOUCH_IAP_ERROR_EVENT = 1025;
	int GPTOUCH_IAP_PURCHASE_CANCEL_EVENT = 1026;
	int GPTOUCH_IAP_DLG_ERROR_EVENT = 1027;
	int GPTOUCH_IAP_TIMEOUT_EVENT = 1028;
    
    /**
     * Each reply code is its request code plus one, for example 0x0304 then 0x0305.
     */
    int CS_CHECK_PAY_REGISTER_AN = 0x0304;
    int SC_CHECK_PAY_REGISTER_AN = 0x0305;
    
    int CS_BUY_ITEM_TSTORE_REQUEST = 0x0204;          
    int SC_BUY_ITEM_TSTORE_REQUEST = 0x0205;
    
	byte SEND_HEADER_SIZE = 4;
	byte RECV_HEADER_SIZE = 9;
	int BUFFER_SIZE = 1024;
	/**
	 * Twenty seconds in milliseconds: 20 * 1000 = 20000.
	 */
	int TIMEOUT_MILLI = (20 * 1000);
	int SEND_PACKET_HEADER_SIZE = 0;
	

	int ACK_OK = 1;
	
	int SYNC_INTERVAL = 5000;
}
