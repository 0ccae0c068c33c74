# Restore //aside(<Label>) lines for the given labels in the graph files, and move the given
# interfaces out of AppFragmentComponent's parked /*aside: ...*/ list.
import re,sys,glob
labels=[];ifaces=[]
for a in sys.argv[1:]:
    (ifaces if a.startswith('+') else labels).append(a.lstrip('+'))
G='src/main/java/melbenex/app/recoveryfilez/'
for p in [G+'DaggerApp_HiltComponents_SingletonC.java']+glob.glob(G+'App*Component.java'):
    s=open(p).read()
    for l in labels:
        s=re.sub(r'//aside\('+re.escape(l)+r'\) ','',s)
    if p.endswith('AppFragmentComponent.java'):
        for i in ifaces:
            m=re.search(r'/\*aside: ([^*]*)\*/',s)
            items=[x.strip() for x in m.group(1).split(',') if x.strip()]
            assert i in items,i
            items.remove(i)
            new='/*aside: , '+', '.join(items)+'*/' if items else ''
            s=s[:m.start()].rstrip()+', '+i+' '+new+s[m.end():]
    open(p,'w').write(s)
