package welredex.ml.monitor;

public class MoveToDialogResources_ja extends Resources implements IMoveToDialogResources
{
   public Object[][] getContents()
   {
      return( _contents );
   }

   static final Object[][]
   _contents = new Object[][]
   {
      {  "1",  "移動" },
      {  "2",  "このダイアログは現在のビューの変更に使用します。" },
      {  "3",  "開始日時(&S) :" },
      {  "4",  "チャートの範囲(&R) :" },
      {  "7",  "秒" },
      {  "8",  "分" },
      {  "9",  "時間" },
      {  "10", "日" },
      {  "11", "値 '{0}' は ISO 8601 の日付と時刻として認識されません。" },
      {  "12", "値 '{0}' は有効な期間ではありません。" },
      {  "13", "このセッションの開始時刻は {0} \u301c {1} である必要があります。" },
      {  "14", "このセッションの開始時刻とモニタリング幅では、チャートの範囲は {0} \u301c {1} ミリ秒である必要があります。" },
   };

}
