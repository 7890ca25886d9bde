<%@ include file="/WEB-INF/views/common/taglibs.jsp" %>
<!DOCTYPE html>
<html>
<head>
    <title><tiles:getAsString name="title"/></title>
</head>
<body>
<div id="menu"><tiles:insertAttribute name="menu"/></div>
<div id="content"><c:out value="${message}"/></div>
</body>
</html>
