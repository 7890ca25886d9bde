package org.bitbucket.lorrovia.framework.dao.mybatis.commoncode;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * MyBatis mapper over the commoncode table of commoncode-ddl.sql.
 */
public interface CommoncodeDao {

    @Select("SELECT code AS \"code\", code_name AS \"codeName\" FROM commoncode"
            + " WHERE group_code = #{groupCode} ORDER BY sort_order")
    List<Map<String, Object>> findByGroup(@Param("groupCode") String groupCode);
}
