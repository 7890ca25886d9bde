<%@ include file="/WEB-INF/views/common/taglibs.jsp" %>
<ul>
    <li><a href="<c:url value='/tiles'/>">Main</a></li>
    <li><a href="<c:url value='/logout'/>">Logout</a></li>
</ul>
