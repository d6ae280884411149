package com.prisalin.commonsdk.base;

import java.io.Serializable;

/**
 * 类描述：所有实体父类
 */

public class YDBaseVo implements Serializable {
    /*********************************************************************/
    //                    关于vo中的变量定义规则                     //
    //    1.变量名称："p_"加上字段的全称，开头单词首字母小写，中间单词使用驼峰式首字母大写//
    //       例如 s_oriDlvyId、s_tarDlvyId、l_local、l_time、l_appbiz等           //
    //    2.变量类型：前缀是""|"b_"|"c_"|"d_"|"f_"|"l_"|"s_"，以及"struct"|"list"//
    //       例如c_qryMode、s_name、s_tmBegin、l_tmInterval、struct属性等      //
    //    3.变量说明：对变量使用明确、唯一、通俗的语言加以描述，方便程序员日后能不查阅文档就//
    //       可以清晰分辨不同变量的差异                               //
    /*********************************************************************/

    public YDBaseVo() {

    }
}
