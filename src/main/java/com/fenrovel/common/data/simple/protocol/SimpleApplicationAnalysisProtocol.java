/*
 * Describes the simple:application:analysis exchange in the application domain, namespace
 * jabber:iq:application, at version 0. It carries an ApplicationAnalysisData payload with msg and
 * result strings. Each is a DataField column named like its field, so the same values can be
 * reached through getters and setters or through KnownData's getProperty and putProperty.
 */
package com.fenrovel.common.data.simple.protocol;

import com.fenrovel.common.data.simple.local.ApplicationAnalysisData;
import com.fenrovel.common.data.simple.parent.SimpleProtocol;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataField;

public class SimpleApplicationAnalysisProtocol 
    extends SimpleProtocol{
    
    /**
     * Null until set; the other two columns are plain strings stored exactly as given.
     */
    @DataField(columnName="applicationAnalysisData")
    private ApplicationAnalysisData applicationAnalysisData;
    
    @DataField(columnName="msg")
    private String msg;
    
    @DataField(columnName="result")
    private String result;

    public ApplicationAnalysisData getApplicationAnalysisData() {
        return applicationAnalysisData;
    }

    public void setApplicationAnalysisData(ApplicationAnalysisData applicationAnalysisData) {
        this.applicationAnalysisData = applicationAnalysisData;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String getDomain() {
        return "application";
    }

    @Override
    public String getXmlns() {
        return "jabber:iq:application";
    }

    @Override
    public String getMethod() {
        return "simple:application:analysis";
    }

    @Override
    public int getVersion() {
        return 0;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @Override
    public DATA_NAME getDataName() {
        return DATA_NAME.simple_application_analysis;
    }
}
