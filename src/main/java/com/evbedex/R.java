package com.evbedex;

public final class R {

	public static final class string {
		public static final int app_name = 2131034162;
		
		public static final int link = 2131034170;
		public static final int linkPn = 2131034171;
		public static final int linkVal = 2131034172;
	}
}
