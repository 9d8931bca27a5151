/*
 * Supplies the localized text for the sample property sheet as a table of string keys paired with
 * display strings, returned whole by getContents. Keys run from "0" to "26", and the sheet code
 * looks each one up by its key.
 */
package welredex.ml.monitor;

public class SamplePropertyResources_zh_CN extends Resources
                        implements ISamplePropertyResources {
	static final Object[][] _contents = {
        {"0",  "此对话框显示示例间隔的属性。"},
        {"1",  "示例属性"},
        {"2",  "示例"},
        {"10", "范围"},
        {"11", "总体"},
        {"3",  "示例:"},
        {"4",  "示例:"},
        {"7",  " 到 "},
        {"5",  "开始时间:"},
        {"6",  "结束时间:"},
        {"8",  "间隔"},
        {"9",  "统计(&S):"},
        {"12", "颜色"},
        {"13", "属性"},
        {"14", "值"},
        {"15", "限制"},
        {"16", "隐藏"},
        {"17", "计算(&C)"},
        {"18", "无"},
        {"19", "TCP/IP 工作队列"},
        {"20", "OE 工作队列"},
        {"21", "流工作队列"},
        {"22", "活动工作队列"},
        {"23", "动态高速缓存工作队列"},
        {"24", "通告程序工作队列"},
        {"25", "命令处理器工作队列"},
        {"26", "繁忙 DB 工作"}
    };

    public Object[][] getContents(){
        return _contents;
    }
}
