/*
 * Merges codes and question answers into the contact map and posts it as JSON to the site's form
 * endpoint.
 */
package com.torvinix.agency;

import java.util.Map;

public class AgencyAPI {

	public static String Consult(
			final String siteURL,
			final String bcCode,
			final String bcdCate1,
			final String bcdCate2,
			Map<String, String> contactMap,
			Map<String, String> qnaMap) {

		contactMap.put("bc_code", bcCode);
		contactMap.put("bcd_cate1", bcdCate1);
		contactMap.put("bcd_cate2", bcdCate2);
		// Questions are nested as a JSON string, so they are encoded twice.
		contactMap.put("qnaJson", AgencyUtils.getJsonStringFromMap(qnaMap));

		contactMap.put("m_csaccess", "4");		/* 접수 시 처리방법 4로 고정 */

		return new AgencyHttpService().sendREST(
					siteURL + "/front/common/inFormByAPI.lime",
					AgencyUtils.getJsonStringFromMap(contactMap));
	}

}
