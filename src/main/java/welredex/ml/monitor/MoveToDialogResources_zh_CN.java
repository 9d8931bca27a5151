/*
 * Maps the same keys as MoveToDialogResources to Simplified Chinese text for the Go To dialog.
 * Messages 13 and 14 still take the lower bound as {0} and the upper as {1}, and 11 and 12 take
 * the rejected input.
 */
package welredex.ml.monitor;

public class MoveToDialogResources_zh_CN extends Resources implements IMoveToDialogResources
{
   public Object[][] getContents()
   {
      return( _contents );
   }

   static final Object[][]
   _contents = new Object[][]
   { 
      {  "1",  "转到" },
      {  "2",  "此对话框用于更改当前视图。" },
      {  "3",  "开始日期和时间(&S):" },
      {  "4",  "图表范围(&R):" },
      {  "7",  "秒" },
      {  "8",  "分钟" },
      {  "9",  "小时" },
      {  "10", "天" },
      {  "11", "值 '{0}' 不被识别为 ISO 8601 日期和时间格式。" },
      {  "12", "值 '{0}' 不是有效的持续时间。" },
      {  "13", "对于此会话，开始时间必须在 {0} 和 {1} 之间。" },
      {  "14", "对于此会话，开始时间和监控器宽度，图表范围必须在 {0} 毫秒和 {1} 毫秒之间。" },
   };

}
